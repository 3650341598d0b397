/*
 * Runs the plug-in end to end: each test writes or deletes plugins/ColorSource/config.yml, starts
 * the console server with System.out sent into a buffer, feeds it typed lines and compares what
 * was printed. start must come before run, and server.stop ends the session; session does all
 * three in order and keeps only what the lines printed. gated turns every Permissions key on and
 * has alice, who holds no permission, act before bob, who holds perm. So each gated check expects
 * the untouched text first and the coloured text second.
 */
package com.weltarix.ColorSource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpsServer;
import com.weltarix.ColorSource.commands.ColorCodes;

import stub.UpdateApi;

/** Runs the plug-in on the stand-in server in stubs/, as players and the console would. */
class ColorSourceTest {
    /**
     * Relative to the working directory, the same base the server's plugins data folder uses.
     */
    static final Path CONFIG = Path.of("plugins/ColorSource/config.yml");
    /**
     * Flow-style YAML that turns on all four permission gates, so senders without the matching
     * permission get no colouring or no command output.
     */
    static final String GATES = "Permissions: {ColorCodes: true, ColoredChat: true, ColoredSigns: true, ColoredAnvils: true}\n";
    static final String TAG = "§l[§c§lC§6§lo§e§ll§a§lo§b§lr§r§lSource] ";
    /**
     * Senders, players and the server all print through System.out into here; start and run reset
     * it, so each returns only its own output.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    /** Enables the plug-in with this config.yml (null: none) and waits up to 3 s for the update check. */
    String start(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        if (config != null) Files.writeString(CONFIG, config);
        out.reset();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = Server.start();
        // At most 30 polls of 100 ms, so 3 s: it stops at the first printed byte, and when
        // enabling prints nothing, as with an up-to-date version, it waits the whole 3 s.
        for (int i = 0; i < 30 && out.size() == 0; i++) Thread.sleep(100);
        // A join listener for the update notice is registered on the main thread after it is printed.
        Thread.sleep(200);
        return out.toString("UTF-8");
    }

    /** Leaves no test's config.yml for the server that the README starts. */
    @AfterEach
    void removeConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    /** Runs console lines and returns what they printed. */
    String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) server.run(line);
        return out.toString("UTF-8");
    }

    /**
     * What enabling printed is dropped, because run resets the buffer first.
     */
    String session(String config, String... lines) throws Exception {
        start(config);
        String printed = run(lines);
        server.stop();
        return printed;
    }

    /** With every Permissions key on, alice (without perm) and then bob (with it) do action. */
    String gated(String perm, String action) throws Exception {
        return session(GATES, "join alice", "join bob " + perm, "alice " + action, "bob " + action);
    }

    @Test
    void enableWritesConfigAndKeepsAnExistingOne() throws Exception {
        // Without a config.yml, enabling must write the bundled default unchanged.
        session(null);
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(CONFIG));
        session("EnableAlias: false\n");
        assertEquals("EnableAlias: false\n", Files.readString(CONFIG));
    }

    @Test
    void colorCodes() throws Exception {
        ColorCodes pages = new ColorCodes(null);
        // Six commands give five lines: /colorcodes with no page gives page one, /cc reaches the
        // same command and page 9 prints nothing. In the second session only bob's page prints,
        // since alice lacks the permission and the alias is off.
        assertEquals("[alice] " + pages.ccOne() + "\n[CONSOLE] " + pages.ccOne() + "\n[alice] " + pages.ccTwo()
                + "\n[CONSOLE] " + pages.ccThree() + "\n[alice] " + pages.ccSpecial() + "\n",
                session(null, "join alice", "alice /colorcodes", "/colorcodes 1", "alice /colorcodes 2",
                        "/colorcodes 3", "alice /cc special", "alice /colorcodes 9"));
        // The permission gate, and the alias turned off
        assertEquals("[bob] " + pages.ccTwo() + "\n", session(GATES + "EnableAlias: false\n", "join alice",
                "join bob colorsource.colorcodes", "alice /colorcodes 2", "bob /colorcodes 2", "bob /cc 2"));
    }

    @Test
    void chatColors() throws Exception {
        assertEquals("<alice> §aHello §lthere\n", session(null, "join alice", "alice chat &aHello &lthere"));
        assertEquals("<alice> &aHi\n<bob> §aHi\n", gated("colorsource.coloredchat", "chat &aHi"));
    }

    @Test
    void signColors() throws Exception {
        assertEquals("sign: §4Top|plain||§9End\n", session(null, "join alice", "alice sign &4Top|plain||&9End"));
        // Text for one line leaves the other three empty, hence the three trailing bars.
        assertEquals("sign: &1A|||\nsign: §1A|||\n", gated("colorsource.coloredsigns", "sign &1A"));
    }

    @Test
    void anvilColors() throws Exception {
        // A repair with no rename text keeps the item unnamed.
        assertEquals("anvil: §cFire §lSword\nanvil: null\n", session(null, "join alice", "alice anvil &cFire &lSword", "alice anvil"));
        assertEquals("anvil: &cFire\nanvil: §cFire\n", gated("colorsource.coloredanvils", "anvil &cFire"));
    }

    @Test
    void coloredChatMenu() throws Exception {
        start(null);
        // Each click is cancelled, whether on a colour, on another slot or by number key, and only
        // the click on slot 0 sends bob a colour name.
        assertEquals("bob opens Colored Chat\n[bob] §4§lDark Red\ncancelled: true\ncancelled: true\ncancelled: true\n"
                + "[CONSOLE] /coloredchat\n", run("join bob", "bob /coloredchat", "bob click 0", "bob click 16",
                        "bob click 3 NUMBER_KEY", "/coloredchat"));
        Inventory menu = server.players.get("bob").open;
        // Slot 0 holds a named leather chestplate and slot 17 a barrier named RESET.
        assertEquals(List.of(Material.LEATHER_CHESTPLATE, "§4§lDark Red", Material.BARRIER, "§lRESET"), List.of(menu.getItem(0).getType(),
                menu.getItem(0).getItemMeta().getDisplayName(), menu.getItem(17).getType(), menu.getItem(17).getItemMeta().getDisplayName()));
        server.stop();
    }

    @Test
    void updateNotice() throws Exception {
        // Nothing listens on 127.0.0.1:443 yet.
        assertEquals("[CONSOLE] " + TAG + "§cUpdate checker failed!\n", start(null));
        server.stop();
        HttpsServer api = UpdateApi.start("69832", "2.0");
        try {
            String notice = TAG + "§fA new update is available at:§b https://www.spigotmc.org/resources/69832/updates\n";
            assertEquals("[CONSOLE] " + notice, start(null));
            // carol, with no permission listed, still gets the notice on joining; dave, who denies
            // colorsource.update, gets nothing.
            assertEquals("[carol] " + notice, run("join carol", "join dave -colorsource.update"));
            server.stop();
            api.stop(0);
            // plugin.yml's version
            api = UpdateApi.start("69832", "1.0");
            // With the same version nothing prints at enable or on join, so start waits its full 3
            // s.
            assertEquals("", start(null) + run("join carol"));
            server.stop();
        } finally {
            api.stop(0);
        }
    }
}

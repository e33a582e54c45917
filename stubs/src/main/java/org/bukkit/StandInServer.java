// Stand-in for a Bukkit server: loads one plug-in and plays input lines as commands.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final PrintStream out;
	private final Map<String, Player> players = new HashMap<>();

	public StandInServer(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		try (URLClassLoader jar = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader())) {
			new StandInServer(System.out).run(jar, new BufferedReader(new InputStreamReader(System.in)));
		}
	}

	public void run(ClassLoader loader, BufferedReader in) throws Exception {
		Map<String, Object> yml;
		try (InputStream s = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(s);
		}
		Map<?, ?> commands = (Map<?, ?>) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		// The console holds no permissions, so every hasPermission check on it is false; in Bukkit
		// the console is an operator and passes op-default checks.
		CommandSender console = new Sender("CONSOLE", List.of());
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			if (w.length < 2)
				continue;
			if (w[0].equals("join")) {
				players.put(w[1].toLowerCase(), new Online(w[1], Arrays.asList(w).subList(2, w.length)));
				continue;
			}
			CommandSender sender = w[0].equals("console") ? console : getPlayer(w[0]);
			String label = w[1];
			if (sender == null)
				out.println(w[0] + " is not online");
			else if (!commands.containsKey(label))
				sender.sendMessage("Unknown command");
			else if (!plugin.onCommand(sender, new Command(label) {}, label, Arrays.copyOfRange(w, 2, w.length)))
				sender.sendMessage("/" + label);
		}
		plugin.onDisable();
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	private class Sender implements CommandSender {
		private final String name;
		private final List<String> permissions;

		Sender(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		public String getName() {
			return name;
		}
	}

	private class Online extends Sender implements Player {
		private GameMode mode = GameMode.SURVIVAL;

		Online(String name, List<String> permissions) {
			super(name, permissions);
		}

		public GameMode getGameMode() {
			return mode;
		}

		public void setGameMode(GameMode mode) {
			this.mode = mode;
			// Unlike Bukkit, which prints nothing here, this stub writes a console line that the
			// tests compare.
			out.println(getName() + " is now in " + mode);
		}

		public Server getServer() {
			return StandInServer.this;
		}

		public boolean isOnline() {
			return true;
		}
	}
}

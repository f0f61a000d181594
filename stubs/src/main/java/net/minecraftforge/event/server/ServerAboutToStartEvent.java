// Stand-in for Forge's ServerAboutToStartEvent and its event bus.
package net.minecraftforge.event.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Holds no server, unlike Forge's event, which offers getServer().
 */
public class ServerAboutToStartEvent {
	public static final Bus BUS = new Bus();

	public static final class Bus {
		private final List<Consumer<ServerAboutToStartEvent>> listeners = new ArrayList<>();

		public void addListener(Consumer<ServerAboutToStartEvent> listener) {
			listeners.add(listener);
		}

		public void post(ServerAboutToStartEvent event) {
			listeners.forEach(listener -> listener.accept(event));
		}
	}
}

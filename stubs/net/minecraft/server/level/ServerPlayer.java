/* Stand-in for Minecraft's server-side player; overlay messages are kept for the console. */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> overlayMessages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
    }
}

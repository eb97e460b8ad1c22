/* Stand-in for Minecraft's client-side player. */
package net.minecraft.client.player;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbstractClientPlayer extends Player implements ClientAvatarEntity {
    public AbstractClientPlayer(Level clientLevel, int id) {
        super(clientLevel);
        setId(id);
    }
}

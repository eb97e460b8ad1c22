/*
 * Holds the server's set of defeated boss ids, saved through CODEC, plus bookkeeping for syncing a
 * boss count and maximum to the client and the client's received copy. The server checks
 * needsSync, sends, then calls markSent; the client stores values through receiveSync and reads
 * them once hasClientSummary is true.
 */
package com.beldavel.calamitycurios.cap;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.Identifier;

public final class CommunityProgress {
    /**
     * Saves only the ids, as a list under DefeatedBosses, and loads an absent field as empty.
     */
    public static final MapCodec<CommunityProgress> CODEC = Codec.STRING.listOf()
            .optionalFieldOf("DefeatedBosses", List.of())
            .xmap(CommunityProgress::load, value -> List.copyOf(value.defeatedBosses));

    private static CommunityProgress load(List<String> bossIds) {
        var progress = new CommunityProgress();
        for (var boss : bossIds) {
            var id = Identifier.tryParse(boss);
            // Unparseable ids are dropped and duplicates collapse in the set.
            if (id != null) progress.recordKill(id);
        }
        return progress;
    }

    private final Set<String> defeatedBosses = new LinkedHashSet<>();

    private int clientBossCount;
    private int clientMaximum;
    private boolean synced;
    /**
     * -1 never equals a non-negative count, so the first needsSync after creation or load reports
     * true.
     */
    private int lastSentBossCount = -1;
    private int lastSentMaximum = -1;

    /** Records a defeat. Returns true when the entity was previously unknown. */
    public boolean recordKill(Identifier entityId) {
        return defeatedBosses.add(entityId.toString());
    }

    public Set<String> defeatedBosses() {
        return Collections.unmodifiableSet(defeatedBosses);
    }

    public boolean needsSync(int bossCount, int maximum) {
        return bossCount != lastSentBossCount || maximum != lastSentMaximum;
    }

    public void markSent(int bossCount, int maximum) {
        lastSentBossCount = bossCount;
        lastSentMaximum = maximum;
    }

    public void receiveSync(int bossCount, int maximum) {
        clientBossCount = Math.max(0, bossCount);
        clientMaximum = Math.max(0, maximum);
        synced = true;
    }

    public boolean hasClientSummary() {
        return synced;
    }

    public int clientBossCount() {
        return clientBossCount;
    }

    public int clientMaximum() {
        return clientMaximum;
    }
}

/* Stand-in for NeoForge's payload registrar: payloads cross through a buffer. */
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class PayloadRegistrar {
    public static final Map<Identifier, Registration<?>> PAYLOADS = new LinkedHashMap<>();
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        PAYLOADS.put(type.id(), new Registration<>(true, codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        PAYLOADS.put(type.id(), new Registration<>(false, codec, handler));
        return this;
    }

    /**
     * Payloads never leave the process: deliver encodes into a buffer, decodes it back and runs
     * the handler at once on the calling thread, where NeoForge sends over the network.
     */
    @SuppressWarnings("unchecked")
    public static void deliver(CustomPacketPayload payload, boolean toClient, Player receiver) {
        Registration<CustomPacketPayload> registration = (Registration<CustomPacketPayload>) PAYLOADS.get(payload.type().id());
        if (registration == null || registration.toClient() != toClient)
            throw new IllegalStateException("Payload not registered for this direction: " + payload.type().id());
        ByteBuf buffer = Unpooled.buffer();
        registration.codec().encode(buffer, payload);
        System.out.println("payload " + payload.type().id() + (toClient ? " -> client (" : " -> server (") + buffer.readableBytes() + " bytes)");
        registration.handler().handle(registration.codec().decode(buffer), new IPayloadContext(receiver));
    }

    public record Registration<T extends CustomPacketPayload>(boolean toClient, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
    }
}

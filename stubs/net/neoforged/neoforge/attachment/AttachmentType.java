/* Stand-in for NeoForge's data attachment type. */
package net.neoforged.neoforge.attachment;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

public final class AttachmentType<T> {
    final Supplier<T> defaultValue;
    MapCodec<T> codec;
    boolean copyOnDeath;

    private AttachmentType(Supplier<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    JsonObject write(Object value) {
        JsonObject fields = new JsonObject();
        codec.encode((T) value, fields);
        return fields;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(new AttachmentType<>(defaultValue));
    }

    public record Builder<T>(AttachmentType<T> type) {
        public Builder<T> serialize(MapCodec<T> codec) {
            type.codec = codec;
            return this;
        }

        public Builder<T> copyOnDeath() {
            type.copyOnDeath = true;
            return this;
        }

        public AttachmentType<T> build() {
            return type;
        }
    }
}

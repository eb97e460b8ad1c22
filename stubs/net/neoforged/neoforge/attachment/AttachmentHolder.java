/* Stand-in for NeoForge's attachment holder. */
package net.neoforged.neoforge.attachment;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class AttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), key -> key.defaultValue.get());
    }

    public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
        attachments.put(type.get(), value);
        return value;
    }

    public boolean hasData(Supplier<? extends AttachmentType<?>> type) {
        return attachments.containsKey(type.get());
    }

    /**
     * Saves to JSON instead of the NBT tag that NeoForge writes, skipping types without a codec
     * and, when asked, types not copied on death.
     */
    public JsonObject serializeAttachments(boolean deathCopiesOnly) {
        JsonObject saved = new JsonObject();
        attachments.forEach((type, value) -> {
            if (type.codec != null && (!deathCopiesOnly || type.copyOnDeath))
                saved.add(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), type.write(value));
        });
        return saved;
    }

    public void deserializeAttachments(JsonObject saved) {
        saved.entrySet().forEach(entry -> NeoForgeRegistries.ATTACHMENT_TYPES.getOptional(Identifier.parse(entry.getKey()))
                .filter(type -> type.codec != null)
                .ifPresent(type -> attachments.put(type, type.codec.decode(entry.getValue().getAsJsonObject()))));
    }

    public void copyTo(AttachmentHolder other) {
        other.deserializeAttachments(serializeAttachments(true));
    }
}

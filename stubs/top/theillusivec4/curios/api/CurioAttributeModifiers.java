/* Stand-in for Curios' attribute modifiers of a curio. */
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record CurioAttributeModifiers(List<Entry> modifiers) {
    public static final CurioAttributeModifiers EMPTY = new CurioAttributeModifiers(List.of());

    public static Builder builder() {
        return new Builder(new ArrayList<>());
    }

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier) {
    }

    public record Builder(List<Entry> modifiers) {
        public Builder addModifier(Holder<Attribute> attribute, AttributeModifier modifier) {
            modifiers.add(new Entry(attribute, modifier));
            return this;
        }

        public CurioAttributeModifiers build() {
            return new CurioAttributeModifiers(List.copyOf(modifiers));
        }
    }
}

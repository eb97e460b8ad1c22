/* Stand-in for NeoForge's config spec, as toml text. */
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void read(List<String> lines) {
        var raw = new HashMap<String, String>();
        String section = "";
        for (String line : lines) {
            line = line.trim();
            int eq = line.indexOf('=');
            if (line.startsWith("[") && line.endsWith("]")) {
                section = line.substring(1, line.length() - 1).trim() + ".";
            } else if (!line.startsWith("#") && eq > 0) {
                String value = line.substring(eq + 1).trim();
                if (!value.contains("\"") && value.contains("#"))
                    value = value.substring(0, value.indexOf('#')).trim();
                raw.put(section + line.substring(0, eq).trim(), value);
            }
        }
        for (ConfigValue<?> value : values)
            value.load(raw.get(value.path));
    }

    public String write() {
        StringBuilder out = new StringBuilder();
        String section = "";
        for (ConfigValue<?> value : values) {
            int dot = value.path.lastIndexOf('.');
            String own = dot < 0 ? "" : value.path.substring(0, dot);
            if (!own.equals(section))
                out.append("\n[").append(section = own).append("]\n");
            if (value.comment != null)
                out.append("# ").append(value.comment).append('\n');
            out.append(value.path.substring(dot + 1)).append(" = ").append(text(value.defaultValue)).append('\n');
        }
        return out.toString();
    }

    private static String text(Object value) {
        if (!(value instanceof List<?> list)) return String.valueOf(value);
        return "[" + String.join(", ", list.stream().map(element -> "\"" + element + "\"").toList()) + "]";
    }

    public static final class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, s -> s.equals("true") ? Boolean.TRUE : s.equals("false") ? Boolean.FALSE : null);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, s -> {
                double d = Double.parseDouble(s);
                return d >= min && d <= max ? d : null;
            });
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, s -> {
                int i = Integer.parseInt(s);
                return i >= min && i <= max ? i : null;
            });
        }

        public ConfigValue<List<? extends String>> defineListAllowEmpty(String name, List<? extends String> defaultValue,
                Supplier<String> newElement, Predicate<Object> validator) {
            return add(new ConfigValue<>(), name, defaultValue, s -> {
                if (!s.matches("\\[.*]")) return null;
                List<String> list = new ArrayList<>();
                for (String element : s.substring(1, s.length() - 1).split(",")) {
                    element = element.trim();
                    if (element.isEmpty()) continue;
                    if (!element.matches("\".*\"")) return null;
                    list.add(element.substring(1, element.length() - 1));
                }
                return list.stream().allMatch(validator) ? list : null;
            });
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Function<String, T> parser) {
            List<String> parts = new ArrayList<>(path);
            parts.add(name);
            value.path = String.join(".", parts);
            value.comment = comment;
            value.defaultValue = value.value = defaultValue;
            value.parser = parser;
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        String path;
        String comment;
        T defaultValue;
        Function<String, T> parser;
        T value;

        public T get() {
            return value;
        }

        void load(String raw) {
            try {
                T parsed = raw == null ? null : parser.apply(raw);
                value = parsed == null ? defaultValue : parsed;
            } catch (NumberFormatException e) {
                value = defaultValue;
            }
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
    }

    public static final class DoubleValue extends ConfigValue<Double> {
    }

    public static final class IntValue extends ConfigValue<Integer> {
    }
}

/* Stand-in for NeoForge's config spec: typed values with defaults, read from and written as toml text. */
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Reads one key = value per line under [section] headers, so an array spread over several
     * lines, which TOML allows, is not read and falls back to its default.
     */
    public void read(List<String> lines) {
        Map<String, String> raw = new HashMap<>();
        String section = "";
        for (String line : lines) {
            line = line.trim();
            int eq = line.indexOf('=');
            if (line.startsWith("[") && line.endsWith("]")) {
                section = line.substring(1, line.length() - 1).trim() + ".";
            } else if (!line.startsWith("#") && eq > 0) {
                String value = line.substring(eq + 1).trim();
                // A trailing # comment is cut only from values with no quote, so a quoted list
                // followed by a comment no longer ends with ] and takes its default, unlike in
                // TOML.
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
        if (!(value instanceof List<?> list))
            return String.valueOf(value);
        List<String> quoted = new ArrayList<>();
        list.forEach(element -> quoted.add("\"" + element + "\""));
        return "[" + String.join(", ", quoted) + "]";
    }

    public static final class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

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
            return add(new BooleanValue(key(name), comment, defaultValue,
                    s -> s.equals("true") ? Boolean.TRUE : s.equals("false") ? Boolean.FALSE : null));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(key(name), comment, defaultValue, s -> {
                double d = Double.parseDouble(s);
                return d >= min && d <= max ? d : null;
            }));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(key(name), comment, defaultValue, s -> {
                // Integer.parseInt rejects TOML forms such as 1_000 or 0x10, so those take the
                // default here.
                int i = Integer.parseInt(s);
                return i >= min && i <= max ? i : null;
            }));
        }

        public ConfigValue<List<? extends String>> defineListAllowEmpty(String name, List<? extends String> defaultValue,
                Supplier<String> newElement, Predicate<Object> validator) {
            return add(new ConfigValue<>(key(name), comment, defaultValue, s -> {
                if (!s.startsWith("[") || !s.endsWith("]"))
                    return null;
                List<String> list = new ArrayList<>();
                // Splits on every comma, so a quoted element that holds a comma breaks apart and
                // the whole list takes its default, unlike a TOML parser.
                for (String element : s.substring(1, s.length() - 1).split(",")) {
                    element = element.trim();
                    if (element.isEmpty())
                        continue;
                    if (element.length() < 2 || !element.startsWith("\"") || !element.endsWith("\""))
                        return null;
                    list.add(element.substring(1, element.length() - 1));
                }
                return list.stream().allMatch(validator) ? list : null;
            }));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }

        private String key(String name) {
            List<String> parts = new ArrayList<>(path);
            parts.add(name);
            return String.join(".", parts);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        final String path;
        final String comment;
        final T defaultValue;
        private final Function<String, T> parser;
        private T value;

        ConfigValue(String path, String comment, T defaultValue, Function<String, T> parser) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = value = defaultValue;
            this.parser = parser;
        }

        /**
         * Gives the default before any read, while NeoForge throws if the config is not loaded
         * yet.
         */
        public T get() {
            return value;
        }

        void load(String raw) {
            T parsed = null;
            try {
                parsed = raw == null ? null : parser.apply(raw);
            } catch (NumberFormatException e) {
            }
            value = parsed == null ? defaultValue : parsed;
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, Boolean defaultValue, Function<String, Boolean> parser) {
            super(path, comment, defaultValue, parser);
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, String comment, Double defaultValue, Function<String, Double> parser) {
            super(path, comment, defaultValue, parser);
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, Integer defaultValue, Function<String, Integer> parser) {
            super(path, comment, defaultValue, parser);
        }
    }
}

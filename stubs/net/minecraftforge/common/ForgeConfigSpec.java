// Stand-in for Forge's ForgeConfigSpec: values hold their defaults until set, and can be read only
// once their spec is registered through ModLoadingContext.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.fml.ModLoadingContext;

public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }

    public Map<String, ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        /**
         * Sections and comments are dropped here, so keys stay flat, unlike Forge, which nests
         * values under pushed paths.
         */
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        public Builder comment(String comment) { return this; }

        /**
         * Min and max are ignored, so out-of-range values are kept, unlike Forge.
         */
        public LongValue defineInRange(String key, long def, long min, long max) { return define(key, new LongValue(def)); }
        public DoubleValue defineInRange(String key, double def, double min, double max) { return define(key, new DoubleValue(def)); }

        private <V extends ConfigValue<?>> V define(String key, V value) {
            values.put(key, value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            values.values().forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private ForgeConfigSpec spec;
        private final T def;
        private T value;

        ConfigValue(T def) { this.def = value = def; }

        public T getDefault() { return def; }
        public void set(T value) { this.value = value; }

        public T get() {
            if (!ModLoadingContext.get().getConfigs().contains(spec)) throw new IllegalStateException("config not registered yet");
            return value;
        }
    }

    public static class LongValue extends ConfigValue<Long> {
        LongValue(long def) { super(def); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double def) { super(def); }
    }
}

/*
 * The application's configuration: one static field for each config root that the startup tasks
 * and the recorders that ApplicationImpl calls read. Each root is filled from
 * src/main/resources/application.properties, system properties and the environment, and keeps each
 * item's default where nothing is set. The roots are filled when this class is first used, before
 * the first startup task runs.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.microprofile.config.spi.Converter;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.util.StringUtil;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

public class Config {

    // VertxConfigBuilder adds the default of quarkus.http.host, which depends on the launch mode.
    static final SmallRyeConfig CONFIG = new io.quarkus.vertx.http.runtime.VertxConfigBuilder()
            .configBuilder(ConfigUtils.configBuilder(true, LaunchMode.NORMAL)).build();
    private static final List<String> QUARKUS_NAMES = new ArrayList<>();
    private static final Method CONVERTER;
    private static final Method MAP;
    static {
        QuarkusConfigFactory.setConfig(CONFIG);
        for (String name : CONFIG.getPropertyNames()) {
            if (name.startsWith("quarkus.")) {
                QUARKUS_NAMES.add(name);
            }
        }
        try {
            CONVERTER = ConfigInstantiator.class.getDeclaredMethod("getConverterFor", Type.class, SmallRyeConfig.class);
            MAP = ConfigInstantiator.class.getDeclaredMethod("handleMap", String.class, Type.class, SmallRyeConfig.class,
                    List.class);
            CONVERTER.setAccessible(true);
            MAP.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static final io.quarkus.scheduler.runtime.SchedulerConfig SchedulerConfig = root(
            new io.quarkus.scheduler.runtime.SchedulerConfig());
    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = root(new io.quarkus.runtime.ThreadPoolConfig());
    public static final io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2 = root(
            new io.quarkus.vertx.http.runtime.HttpConfiguration());
    public static final io.quarkus.undertow.runtime.ServletRuntimeConfig ServletRuntimeConfig_2 = root(
            new io.quarkus.undertow.runtime.ServletRuntimeConfig());
    public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig = root(
            new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig());
    public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration = root(
            new io.quarkus.vertx.core.runtime.config.VertxConfiguration());
    public static final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig ManagementInterfaceBuildTimeConfig = root(
            new io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig());
    public static final io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration ManagementInterfaceConfiguration = root(
            new io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration());
    public static final io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2 = root(new io.quarkus.runtime.LiveReloadConfig());
    public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = root(
            new io.quarkus.runtime.shutdown.ShutdownConfig());

    // Read by the recorders that make the values no startup task puts.
    public static final io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig = root(
            new io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig());
    public static final io.quarkus.datasource.runtime.DataSourcesRuntimeConfig DataSourcesRuntimeConfig = root(
            new io.quarkus.datasource.runtime.DataSourcesRuntimeConfig());
    public static final io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig = root(
            new io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig());
    public static final io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig = root(
            new io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig());
    public static final io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration TransactionManagerConfiguration = root(
            new io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration());
    public static final io.quarkus.oidc.runtime.OidcConfig OidcConfig = root(new io.quarkus.oidc.runtime.OidcConfig());
    public static final io.quarkus.runtime.TlsConfig TlsConfig = root(new io.quarkus.runtime.TlsConfig());
    public static final io.quarkus.micrometer.runtime.config.MicrometerConfig MicrometerConfig = root(
            new io.quarkus.micrometer.runtime.config.MicrometerConfig());
    public static final io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig HttpServerConfig = root(
            new io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig());
    public static final io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig HttpClientConfig = root(
            new io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig());
    public static final io.quarkus.micrometer.runtime.config.runtime.VertxConfig MicrometerVertxConfig = root(
            new io.quarkus.micrometer.runtime.config.runtime.VertxConfig());
    public static final io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig PrometheusRuntimeConfig = root(
            new io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig());
    public static final io.quarkus.jackson.runtime.JacksonBuildTimeConfig JacksonBuildTimeConfig = root(
            new io.quarkus.jackson.runtime.JacksonBuildTimeConfig());

    /** Loads this class, and with it the configuration. */
    public static void ensureInitialized() {
    }

    static <T> T root(T root) {
        String name = root.getClass().getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = StringUtil.hyphenate(
                    root.getClass().getSimpleName().replaceAll("(BuildTime|RunTime|Runtime)?Config(uration)?$", ""));
        }
        try {
            fill("quarkus." + name, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return root;
    }

    /**
     * Fills a config root or group the way ConfigInstantiator does, with its converters and maps. Three
     * things it does not do are done here: a group that sits in its parent's place
     * (@ConfigItem(name = PARENT)) is read under the parent's name, an item's @ConvertWith converter
     * is used, and a field that is neither an item nor a group is left alone.
     */
    private static void fill(String prefix, Object object) throws ReflectiveOperationException {
        for (Field field : object.getClass().getDeclaredFields()) {
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            if (field.isSynthetic() || Modifier.isFinal(field.getModifiers())
                    || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            String name = item == null || item.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME)
                    ? StringUtil.hyphenate(field.getName())
                    : item.name().equals(ConfigItem.ELEMENT_NAME) ? field.getName() : item.name();
            boolean parent = name.equals(ConfigItem.PARENT);
            String fullName = parent ? prefix : prefix + "." + name;
            if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                Constructor<?> constructor = field.getType().getDeclaredConstructor();
                constructor.setAccessible(true);
                Object group = constructor.newInstance();
                field.set(object, group);
                fill(fullName, group);
            } else if (item == null) {
                continue;
            } else if (field.getType() == Map.class) {
                // Named entries that sit in the parent's place (named data sources, tenants) are not read.
                Map<?, ?> map = parent ? new HashMap<>()
                        : (Map<?, ?>) MAP.invoke(null, fullName, field.getGenericType(), CONFIG, QUARKUS_NAMES);
                // A group entry (a permission, a role policy) is filled here too, so its items' converters are used
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    if (entry.getValue() != null && entry.getValue().getClass().isAnnotationPresent(ConfigGroup.class)) {
                        String key = (String) entry.getKey();
                        fill(fullName + "." + (key.contains(".") ? '"' + key + '"' : key), entry.getValue());
                    }
                }
                field.set(object, map);
            } else {
                ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                Converter<?> converter = convertWith != null
                        ? convertWith(field.getGenericType(), convertWith.value().getDeclaredConstructor().newInstance())
                        : (Converter<?>) CONVERTER.invoke(null, field.getGenericType(), CONFIG);
                String value = CONFIG.getConfigValue(fullName).getValue();
                // An empty value counts as not set, as in SmallRye Config
                if ((value == null || value.isEmpty()) && !item.defaultValue().equals(ConfigItem.NO_DEFAULT)) {
                    value = item.defaultValue();
                }
                if (value != null) {
                    field.set(object, converter.convert(value));
                } else if (field.getType().getName().startsWith("java.util.Optional")) {
                    // Optional, OptionalInt, OptionalLong or OptionalDouble: empty
                    field.set(object, field.getType().getMethod("empty").invoke(null));
                }
            }
        }
    }

    /** The converter of an item's type (Optional, List or Set of ...) whose values its @ConvertWith converter makes. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static Converter<?> convertWith(Type type, Converter<?> converter) {
        if (!(type instanceof ParameterizedType)) {
            return converter;
        }
        Type raw = ((ParameterizedType) type).getRawType();
        Converter inner = convertWith(((ParameterizedType) type).getActualTypeArguments()[0], converter);
        return raw == Optional.class ? Converters.newOptionalConverter(inner)
                : raw == List.class ? Converters.newCollectionConverter(inner, ConfigUtils.listFactory())
                        : raw == Set.class ? Converters.newCollectionConverter(inner, ConfigUtils.setFactory()) : converter;
    }
}

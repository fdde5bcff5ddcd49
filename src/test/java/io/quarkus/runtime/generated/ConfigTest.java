package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

class ConfigTest {

    @Test
    void rootsTakeTheApplicationsValuesAndKeepDefaults() {
        // set in application.properties
        assertTrue(Config.HttpConfiguration_2.corsEnabled);
        assertEquals(Optional.of(List.of("http://localhost:3000")), Config.HttpConfiguration_2.cors.origins);
        // a group in its parent's place: quarkus.datasource.db-kind
        assertEquals(Optional.of("h2"), Config.DataSourcesBuildTimeConfig.defaultDataSource.dbKind);
        // nothing set: the item's default, or an empty optional
        assertEquals(Duration.ofSeconds(60), Config.HttpConfiguration_2.readTimeout);
        assertEquals(Optional.empty(), Config.DataSourcesRuntimeConfig.defaultDataSource.username);
        // set by the tests' own system properties
        assertEquals("deny", Config.HttpBuildTimeConfig.auth.permissions.get("closed").policy);
        // a group in a map, with its item's @ConvertWith(TrimmedStringConverter.class)
        assertEquals(List.of("admin", "auditor"), Config.HttpBuildTimeConfig.auth.rolePolicy.get("admin").rolesAllowed);
    }

    @Test
    void itemsAreReadUnderTheRootsNameWithTheirOwnConverters() {
        Config.ensureInitialized();
        System.setProperty("quarkus.jackson.property-naming-strategy", "SNAKE_CASE");
        System.setProperty("quarkus.http.cors.origins", "http://localhost:3000, http://localhost:4000");
        System.setProperty("quarkus.thread-pool.core-threads", "");
        try {
            // quarkus.jackson: the class name less "BuildTimeConfig"
            assertEquals(Optional.of("SNAKE_CASE"), Config.root(new JacksonBuildTimeConfig()).propertyNamingStrategy);
            // the item's @ConvertWith(TrimmedStringConverter.class)
            assertEquals(Optional.of(List.of("http://localhost:3000", "http://localhost:4000")),
                    Config.root(new HttpConfiguration()).cors.origins);
            // an empty value is not set: the default
            assertEquals(1, Config.root(new ThreadPoolConfig()).coreThreads);
        } finally {
            System.clearProperty("quarkus.jackson.property-naming-strategy");
            System.clearProperty("quarkus.http.cors.origins");
            System.clearProperty("quarkus.thread-pool.core-threads");
        }
    }
}

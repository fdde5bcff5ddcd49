package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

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
    }
}

/*
 * The application that io.quarkus.runtime.Quarkus.run loads by this name, and the program's main.
 * It runs the fifteen startup tasks on one StartupContext: the static-init ones once per JVM, when
 * this class is loaded, and the rest in doStart, in the order their header comments require.
 * Before a task runs, each key it reads holds its value: where no task puts a key, the recorder
 * that makes that value in Quarkus puts it here. doStop closes the context, which runs the
 * shutdown tasks. The configuration (io.quarkus.runtime.generated.Config) is read first.
 */
package io.quarkus.runner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.TransactionIntegration;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.datasource.common.runtime.DataSourceUtil;
import io.quarkus.datasource.common.runtime.DatabaseKind;
import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.deployment.steps.*;
import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.StringPermission;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.PolicyConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;
import io.quarkus.vertx.runtime.VertxRecorder;

public class ApplicationImpl extends Application {

    /**
     * One context is shared by the static block and doStart. Values put during static init, such
     * as the bean container under proxykey217, are visible to the run-time tasks.
     */
    static final StartupContext STARTUP_CONTEXT = new StartupContext();
    /**
     * The shutdown context that the startup context holds under ShutdownContext's class name. It
     * is passed to ArC, Undertow and Micrometer so their cleanup is tied to STARTUP_CONTEXT.
     */
    static final ShutdownContext SHUTDOWN = (ShutdownContext) STARTUP_CONTEXT
            .getValue(ShutdownContext.class.getName());
    /**
     * One security recorder is used at static init for the permission policies, and in doStart for
     * basic auth and the HTTP filters.
     */
    static final HttpSecurityRecorder SECURITY = new HttpSecurityRecorder(new RuntimeValue<>(Config.HttpConfiguration_2),
            Config.HttpBuildTimeConfig);

    static {
        // Every later step reads Config fields.
        Config.ensureInitialized();
        StartupContext context = STARTUP_CONTEXT;
        try {
            // The class path's providers and extensions, and ArC's provider, which Quarkus adds at build time
            List<ThreadContextProvider> providers = load(ThreadContextProvider.class);
            providers.add(0, new io.quarkus.arc.runtime.context.ArcContextProvider());
            new SmallRyeContextPropagationRecorder().configureStaticInit(providers, load(ContextManagerExtension.class));
            new SecurityProcessor$gatherSecurityChecks1067019320().deploy(context);
            new MicrometerRecorder().createRootRegistry(Config.MicrometerConfig,
                    Config.HttpBuildTimeConfig.nonApplicationRootPath, Config.HttpBuildTimeConfig.rootPath);

            // The values of the static synthetic beans
            context.putValue("proxykey57", new DataSourcesHealthSupportRecorder()
                    .configureDataSourcesHealthSupport(Config.DataSourcesBuildTimeConfig));
            // Without a configured database kind, the default data source is taken as H2.
            String dbKind = Config.DataSourcesBuildTimeConfig.defaultDataSource.dbKind.orElse(DatabaseKind.H2);
            // The driver that quarkus-jdbc-h2 registers for its database kind: its XA data source where
            // transactions are XA, else its driver
            String driver = Config.DataSourcesJdbcBuildTimeConfig.jdbc.driver
                    .orElse(Config.DataSourcesJdbcBuildTimeConfig.jdbc.transactions == TransactionIntegration.XA
                            ? "org.h2.jdbcx.JdbcDataSource"
                            : "org.h2.Driver");
            // A single data-source entry under the default name, carrying the database kind and
            // the driver computed above.
            context.putValue("proxykey83", new AgroalRecorder().dataSourceSupportSupplier(new DataSourceSupport(false, false,
                    Map.of(DataSourceUtil.DEFAULT_DATASOURCE_NAME, new DataSourceSupport.Entry(
                            DataSourceUtil.DEFAULT_DATASOURCE_NAME, dbKind, Optional.empty(), driver, true)))));
            context.putValue("proxykey103",
                    new JacksonSupportRecorder().supplier(Config.JacksonBuildTimeConfig.propertyNamingStrategy));
            // The same Undertow recorder is reused below to create the deployment and to boot the
            // servlet container.
            UndertowDeploymentRecorder undertow = new UndertowDeploymentRecorder(new RuntimeValue<>(Config.HttpConfiguration_2));
            context.putValue("proxykey105", undertow.servletContextSupplier());
            // The static synthetic-bean task runs before initContainer, so its providers are
            // registered with ArcRecorder before the container can create those beans.
            new SyntheticBeansProcessor$initStatic1190120725().deploy(context);

            // The bean container, with the HTTP permissions installed in its path-matching policy: the
            // built-in policies and the role policies (quarkus.http.auth.policy.*) that permissions name
            Map<String, Supplier<HttpSecurityPolicy>> policies = new HashMap<>(Map.of(
                    "deny", new SupplierImpl<>(new DenySecurityPolicy()),
                    "permit", new SupplierImpl<>(new PermitSecurityPolicy()),
                    "authenticated", new SupplierImpl<>(new AuthenticatedHttpSecurityPolicy())));
            for (Map.Entry<String, PolicyConfig> policy : Config.HttpBuildTimeConfig.auth.rolePolicy.entrySet()) {
                String permissionClass = policy.getValue().permissionClass;
                // StringPermission gets the recorder's string creator. Any other class is loaded
                // by name and gets the custom creator, told whether its first public constructor
                // takes more than one parameter; a (String, String[]) constructor gives true. An
                // unknown class name throws ClassNotFoundException, which ends static init through
                // the catch below.
                policies.put(policy.getKey(), SECURITY.createRolesAllowedPolicy(policy.getValue().rolesAllowed,
                        policy.getValue().permissions, permissionClass.equals(StringPermission.class.getName())
                                ? SECURITY.stringPermissionCreator()
                                : SECURITY.customPermissionCreator(permissionClass,
                                        Class.forName(permissionClass).getConstructors()[0].getParameterCount() > 1)));
            }
            ArcRecorder arc = new ArcRecorder();
            ArcContainer container = arc.initContainer(SHUTDOWN, new VertxRecorder().currentContextFactory(), false);
            // The permission initializer, built from the HTTP config and the policy map, is the
            // only initializer given to the bean container.
            BeanContainer beanContainer = arc.initBeanContainer(container,
                    List.of(SECURITY.initPermissions(Config.HttpBuildTimeConfig, policies)));
            // Stored in the context so that tasks run later can read the bean container.
            context.putValue("proxykey217", beanContainer);

            // The servlet deployment
            RuntimeValue<io.undertow.servlet.api.DeploymentInfo> deployment = undertow.createDeployment("quarkus", Set.of(),
                    Set.of(), LaunchMode.NORMAL, SHUTDOWN, "/", "UTF-8", "UTF-8", "UTF-8",
                    Config.HttpBuildTimeConfig.auth.proactive, null, true);
            context.putValue("proxykey250",
                    undertow.bootServletContainer(deployment, beanContainer, LaunchMode.NORMAL, SHUTDOWN));
        } catch (Throwable t) {
            // Any failure closes the context, which runs the shutdown tasks registered so far,
            // then fails class initialization; the class cannot be used again in this JVM.
            context.close();
            throw new ExceptionInInitializerError(t);
        }
    }

    static <T> List<T> load(Class<T> type) {
        // Collects every provider the ServiceLoader finds into a new ArrayList, which callers may
        // modify.
        List<T> found = new ArrayList<>();
        ServiceLoader.load(type).forEach(found::add);
        return found;
    }

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        // The arguments are stored before any run-time task runs, so every task that reads them
        // sees this run's values.
        context.setCommandLineArguments(args);
        // One core recorder serves the thread factory, the execution-context handler and the
        // blocking-operation detector below.
        VertxCoreRecorder vertxCore = new VertxCoreRecorder();
        new VertxCoreProcessor$eventLoopCount1012482323().deploy(context);
        new VertxHttpProcessor$cors1355075351().deploy(context);
        context.putValue("proxykey13", vertxCore.createThreadFactory(LaunchMode.NORMAL));
        context.putValue("proxykey7", vertxCore.executionContextHandler());
        new ThreadPoolSetup$createExecutor2117483448().deploy(context);
        new SmallRyeContextPropagationProcessor$build1300494616().deploy(context);
        context.putValue("proxykey5", new VertxMeterBinderRecorder().setVertxMetricsOptions());
        new VertxCoreProcessor$build1776260624().deploy(context);
        new VertxHttpProcessor$preinitializeRouter1141331088().deploy(context);
        new VertxProcessor$build609260703().deploy(context);
        new SchedulerProcessor$build776989083().deploy(context);

        // The values of the run-time synthetic beans
        context.putValue("proxykey17", SECURITY.setupBasicAuth(Config.HttpBuildTimeConfig));
        MicrometerRecorder micrometer = new MicrometerRecorder();
        context.putValue("proxykey36", micrometer.configureHttpMetrics(
                Config.MicrometerConfig.checkBinderEnabledWithDefault(Config.MicrometerConfig.binder.httpServer),
                Config.MicrometerConfig.checkBinderEnabledWithDefault(Config.MicrometerConfig.binder.httpClient),
                Config.HttpServerConfig, Config.HttpClientConfig, Config.MicrometerVertxConfig));
        // No line of this class puts proxykey55, so one of the tasks deployed above fills it, and
        // this read must come after them. The raw Supplier is passed as it is to both OIDC calls.
        Supplier vertx = (Supplier) context.getValue("proxykey55");
        OidcRecorder oidc = new OidcRecorder();
        context.putValue("proxykey81", oidc.setup(Config.OidcConfig, vertx, Config.TlsConfig));
        context.putValue("proxykey87", oidc.setupTokenCache(Config.OidcConfig, vertx));
        context.putValue("proxykey107", new AgroalRecorder().agroalDataSourceSupplier(DataSourceUtil.DEFAULT_DATASOURCE_NAME,
                Config.DataSourcesRuntimeConfig));
        // Runs once all five run-time synthetic values above are in the context.
        new SyntheticBeansProcessor$initRuntime975230615().deploy(context);

        // Request metrics: the registries, then the binder that the HTTP server reports to
        micrometer.configureRegistries(Config.MicrometerConfig,
                Set.of(io.micrometer.prometheus.PrometheusMeterRegistry.class), SHUTDOWN);
        new VertxMeterBinderRecorder().configureBinderAdapter();

        // Only the Vert.x core detector is registered for blocking-operation checks.
        new BlockingOperationRecorder().control(List.of(vertxCore.detector()));
        new UndertowBuildStep$boot142630145().deploy(context);

        // The handlers of the routes that initializeRouter registers
        context.putValue("proxykey21", SECURITY.formAuthPostHandler());
        PrometheusRecorder prometheus = new PrometheusRecorder();
        context.putValue("proxykey44", prometheus.route());
        context.putValue("proxykey59", prometheus.route());
        context.putValue("proxykey50", prometheus.getHandler());
        context.putValue("proxykey60", prometheus.getHandler());
        context.putValue("proxykey61", prometheus.fallbackRoute());
        context.putValue("proxykey64", prometheus.fallbackRoute());
        context.putValue("proxykey63", prometheus.getFallbackHandler());
        context.putValue("proxykey71", prometheus.getFallbackHandler());
        new VertxHttpProcessor$initializeRouter938601780().deploy(context);

        // The authentication (priority 200) and authorization (priority 100) filters
        context.putValue("proxykey97", SECURITY.authenticationMechanismHandler(Config.HttpBuildTimeConfig.auth.proactive));
        context.putValue("proxykey99", SECURITY.permissionCheckHandler());
        new VertxHttpProcessor$finalizeRouter2040953008().deploy(context);
        new VertxHttpProcessor$openSocket189362710().deploy(context);
    }

    @Override
    protected void doStop() {
        // Closing the shared context also runs the shutdown tasks registered during static init.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "web-service";
    }
}

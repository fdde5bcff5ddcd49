/*
 * The bean container's contents, which ArC reads through META-INF/services when
 * ArcRecorder.initContainer runs. It holds the qualifiers that lookups use, one synthetic bean for
 * each identifier that the SyntheticBeansProcessor tasks hand to ArcRecorder (its instance comes
 * from ArcRecorder.syntheticBeanProviders, so the matching task must have run before the bean is
 * first looked up), and the beans that the recorders and route handlers look up, each created from
 * its real class: through its @Inject (or only) constructor, its @Inject fields and its
 * @PostConstruct methods, or through its real producer method.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.inject.Inject;
import jakarta.inject.Qualifier;
import jakarta.inject.Singleton;

import org.eclipse.microprofile.health.Readiness;

import io.micrometer.core.instrument.Clock;
import io.micrometer.prometheus.PrometheusConfig;
import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.prometheus.client.CollectorRegistry;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.vertx.ext.web.RoutingContext;

/**
 * getComponents only registers beans. Each bean keeps a creator function that runs later, when the
 * container asks for an instance, so beans may refer to one another regardless of the order they
 * are added.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * These qualifier annotation names are passed to Components as its last argument. They include
     * every qualifier that beans below put in their own qualifier sets (BossEventLoopGroup,
     * MainEventLoopGroup, CommandLineArguments, Readiness, JdbcDriver), alongside Default and Any.
     */
    static final Set<String> QUALIFIERS = Set.of(Default.class.getName(), Any.class.getName(),
            jakarta.enterprise.context.Initialized.class.getName(), jakarta.enterprise.context.BeforeDestroyed.class.getName(),
            jakarta.enterprise.context.Destroyed.class.getName(),
            CommandLineArguments.class.getName(),
            MainEventLoopGroup.class.getName(), BossEventLoopGroup.class.getName(), Readiness.class.getName(),
            org.eclipse.microprofile.health.Liveness.class.getName(), org.eclipse.microprofile.health.Startup.class.getName(),
            io.smallrye.health.api.Wellness.class.getName(), io.smallrye.health.api.HealthGroup.class.getName(),
            io.quarkus.micrometer.runtime.MeterFilterConstraint.class.getName(),
            io.quarkus.agroal.runtime.JdbcDriver.class.getName());

    /**
     * Fills one list in source order and passes it as the only bean collection. Nothing is looked
     * up here: the lambdas capture identifiers, config objects or the shared producer, and run
     * only when an instance is first needed.
     */
    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();

        // Synthetic beans, static init
        synthetic(beans, "io_quarkus_datasource_runtime_DataSourcesHealthSupport_a462db23b1edc54f64563b812c89553f5d899a82",
                io.quarkus.datasource.runtime.DataSourcesHealthSupport.class);
        synthetic(beans, "jakarta_servlet_ServletContext_d59ebc0a3d30e865effc63fb285d022008bbb8f3",
                jakarta.servlet.ServletContext.class);
        synthetic(beans, "io_quarkus_agroal_runtime_DataSourceSupport_3b730978c4e0d14dd46ee3d7e359d0eb99628b33",
                io.quarkus.agroal.runtime.DataSourceSupport.class);
        synthetic(beans, "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                io.quarkus.jackson.runtime.JacksonSupport.class);
        // Synthetic beans, run time
        synthetic(beans, "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732",
                io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration.class);
        // One bean with three types, so a lookup for either cache interface or for the concrete
        // class reaches the same singleton instance.
        synthetic(beans, "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0",
                io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache.class,
                io.quarkus.oidc.TokenIntrospectionCache.class, io.quarkus.oidc.UserInfoCache.class);
        // Replacing the qualifiers drops Default, so a plain EventLoopGroup lookup matches neither
        // this bean nor the next one. A caller picks one by asking with @BossEventLoopGroup or
        // @MainEventLoopGroup.
        synthetic(beans, "io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                io.netty.channel.EventLoopGroup.class).qualifiers = Set.of(BossEventLoopGroup.Literal.INSTANCE, Any.Literal.INSTANCE);
        synthetic(beans, "io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                io.netty.channel.EventLoopGroup.class).qualifiers = Set.of(MainEventLoopGroup.Literal.INSTANCE, Any.Literal.INSTANCE);
        // Its types are Object and String[], plus the Object that the Bean constructor adds; the
        // set holds Object once.
        Bean<?> args = synthetic(beans, "java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", Object.class,
                String[].class);
        args.qualifiers = Set.of(new AnnotationLiteral<CommandLineArguments>() {
        }, Any.Literal.INSTANCE);
        // Dependent overrides the Singleton scope that synthetic set, so Bean.get calls the
        // provider again on every lookup instead of keeping one instance.
        args.scope = Dependent.class;
        synthetic(beans, "io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", io.vertx.ext.web.Router.class);
        synthetic(beans, "io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
                io.agroal.api.AgroalDataSource.class, javax.sql.DataSource.class);
        synthetic(beans, "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism.class,
                io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism.class);
        synthetic(beans, "io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                io.smallrye.context.SmallRyeManagedExecutor.class, org.eclipse.microprofile.context.ManagedExecutor.class);
        synthetic(beans, "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                java.util.concurrent.ScheduledExecutorService.class);
        synthetic(beans, "io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f",
                io.quarkus.oidc.runtime.TenantConfigBean.class);
        synthetic(beans, "io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                io.vertx.mutiny.ext.web.Router.class);
        synthetic(beans, "io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", io.vertx.core.Vertx.class);
        synthetic(beans, "io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5",
                io.quarkus.scheduler.common.runtime.SchedulerContext.class);

        // The config roots that bean constructors take
        for (Object root : List.of(Config.DataSourcesBuildTimeConfig, Config.DataSourcesRuntimeConfig,
                Config.DataSourcesJdbcBuildTimeConfig, Config.DataSourcesJdbcRuntimeConfig,
                Config.TransactionManagerConfiguration, Config.PrometheusRuntimeConfig)) {
            // Each config root is its own bean class and only type, and its creator returns the
            // captured object. Lookups therefore get the object that Config already holds, not a
            // new one.
            add(beans, Singleton.class, root.getClass(), c -> root, root.getClass());
        }

        // HTTP security
        Bean<CurrentVertxRequest> request = add(beans, RequestScoped.class, CurrentVertxRequest.class,
                c -> create(CurrentVertxRequest.class), CurrentVertxRequest.class);
        request.proxy = new CurrentVertxRequestProxy(request);
        // classBean removes the class itself from a request-scoped bean's types. This bean is then
        // found only as CurrentIdentityAssociation (or Object), and Bean.get can proxy it through
        // that interface.
        classBean(beans, RequestScoped.class, io.quarkus.security.runtime.SecurityIdentityAssociation.class,
                io.quarkus.security.identity.CurrentIdentityAssociation.class);
        // This bean and the next both match a lookup by HttpSecurityPolicy with the default
        // qualifiers; each is also found by its own class.
        classBean(beans, Singleton.class, io.quarkus.undertow.runtime.ServletHttpSecurityPolicy.class,
                io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy.class);
        classBean(beans, Singleton.class, io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy.class,
                io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy.class);
        classBean(beans, Singleton.class, io.quarkus.vertx.http.runtime.security.HttpAuthenticator.class);
        classBean(beans, Singleton.class, io.quarkus.vertx.http.runtime.security.HttpAuthorizer.class);
        classBean(beans, Singleton.class, io.quarkus.security.spi.runtime.AuthorizationController.class);
        classBean(beans, Singleton.class, io.quarkus.undertow.runtime.QuarkusIdentityManager.class,
                io.undertow.security.idm.IdentityManager.class);
        // The creator bean is kept so the next bean's creator can look up its container-managed,
        // application-scoped instance.
        Bean<?> ipmCreator = classBean(beans, ApplicationScoped.class,
                io.quarkus.security.runtime.IdentityProviderManagerCreator.class);
        // The creator asks the container for ipmCreator's instance and calls ipm() on it, so the
        // manager comes from the injected creator. The two identifiers still differ although both
        // beans name the same bean class: the first ends with the creator's class in brackets,
        // this one with IdentityProviderManager's.
        add(beans, ApplicationScoped.class, io.quarkus.security.runtime.IdentityProviderManagerCreator.class,
                c -> ((io.quarkus.security.runtime.IdentityProviderManagerCreator) Arc.container().instance(ipmCreator)
                        .get()).ipm(),
                io.quarkus.security.identity.IdentityProviderManager.class);

        // Health
        classBean(beans, ApplicationScoped.class, io.smallrye.health.SmallRyeHealthReporter.class);
        classBean(beans, ApplicationScoped.class, io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory.class,
                io.smallrye.health.AsyncHealthCheckFactory.class);
        // Readiness replaces Default, so this check is found only through a Readiness-qualified
        // (or Any) lookup of health checks.
        classBean(beans, ApplicationScoped.class, io.quarkus.agroal.runtime.health.DataSourceHealthCheck.class,
                org.eclipse.microprofile.health.HealthCheck.class).qualifiers = Set.of(Readiness.Literal.INSTANCE,
                        Any.Literal.INSTANCE);

        // Data source and the transaction manager it enlists with
        classBean(beans, Singleton.class, io.quarkus.agroal.runtime.DataSources.class);
        // Dependent scope gives a new configurer on every lookup. The JdbcDriver literal for the
        // H2 kind is the qualifier that selects it by database kind.
        classBean(beans, Dependent.class, io.quarkus.jdbc.h2.runtime.H2AgroalConnectionConfigurer.class,
                io.quarkus.agroal.runtime.AgroalConnectionConfigurer.class).qualifiers = Set.of(
                        new io.quarkus.agroal.runtime.JdbcDriver.JdbcDriverLiteral(
                                io.quarkus.datasource.common.runtime.DatabaseKind.H2),
                        Any.Literal.INSTANCE);
        // One producer object serves the next three beans. It is created while getComponents runs,
        // and each creator calls a different method on it the first time its bean is needed.
        io.quarkus.narayana.jta.runtime.NarayanaJtaProducers jta = new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers();
        add(beans, Singleton.class, jta.getClass(), c -> jta.transactionManager(), jakarta.transaction.TransactionManager.class);
        add(beans, Singleton.class, jta.getClass(), c -> jta.xaResourceRecoveryRegistry(),
                org.jboss.tm.XAResourceRecoveryRegistry.class);
        add(beans, ApplicationScoped.class, jta.getClass(), c -> jta.transactionSynchronizationRegistry(),
                jakarta.transaction.TransactionSynchronizationRegistry.class);

        // Metrics
        add(beans, Singleton.class, io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer.class, c -> {
            PrometheusConfig config = new io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider()
                    .configure(Config.PrometheusRuntimeConfig);
            return new io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer().registry(config,
                    new CollectorRegistry(true), java.util.Optional.empty(), Clock.SYSTEM);
        }, PrometheusMeterRegistry.class, io.micrometer.core.instrument.MeterRegistry.class);

        // Context propagation
        add(beans, Singleton.class, io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider.class,
                c -> new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider().getAllThreadContext(),
                io.smallrye.context.SmallRyeThreadContext.class, org.eclipse.microprofile.context.ThreadContext.class);

        // Only the bean list and QUALIFIERS carry content; every other argument is an empty list,
        // set or map, or the empty-list supplier.
        return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), Collections::emptyList, Map.of(), QUALIFIERS);
    }

    /** A bean whose instance is the function that ArcRecorder holds for its identifier. */
    static Bean<?> synthetic(List<InjectableBean<?>> beans, String identifier, Class<?>... types) {
        // The first type doubles as the bean class. The provider is fetched from
        // ArcRecorder.syntheticBeanProviders by identifier each time the creator runs, not here,
        // and it receives the container's creational context wrapped with two empty maps.
        Bean<Object> bean = add(beans, Singleton.class, types[0],
                c -> ArcRecorder.syntheticBeanProviders.get(identifier)
                        .apply(new SyntheticCreationalContextImpl<>(c, Map.of(), Map.of())),
                types);
        // Overwrites the identifier the Bean constructor derived, so getIdentifier returns the
        // same key under which the provider was stored.
        bean.identifier = identifier;
        // Only beans made here are marked synthetic; every other bean keeps the CLASS kind.
        bean.kind = InjectableBean.Kind.SYNTHETIC;
        return bean;
    }

    static <T> Bean<T> classBean(List<InjectableBean<?>> beans, Class<? extends Annotation> scope, Class<T> beanClass,
            Class<?>... types) {
        // Copies the extra types and appends the bean class, leaving the caller's array unchanged.
        // For example, types [HttpSecurityPolicy] with bean class PathMatchingHttpSecurityPolicy
        // give all = [HttpSecurityPolicy, PathMatchingHttpSecurityPolicy].
        Class<?>[] all = Arrays.copyOf(types, types.length + 1);
        all[types.length] = beanClass;
        // The creator builds a fresh, injected instance through create each time the bean's scope
        // asks for one.
        Bean<T> bean = add(beans, scope, beanClass, c -> create(beanClass), all);
        if (scope == RequestScoped.class) {
            // Only the interfaces are bean types here, so a JDK proxy serves as the client proxy.
            bean.types.remove(beanClass);
        }
        return bean;
    }

    @SuppressWarnings("unchecked")
    static <T> Bean<T> add(List<InjectableBean<?>> beans, Class<? extends Annotation> scope, Class<?> beanClass,
            Function<CreationalContext<T>, ?> creator, Class<?>... types) {
        // The creator is cast unchecked to return T, so it must return an instance of the bean's
        // types. The bean is appended to the shared list and returned so callers can change its
        // scope, qualifiers or proxy.
        Bean<T> bean = new Bean<>(scope, beanClass, (Function<CreationalContext<T>, T>) creator, types);
        beans.add(bean);
        return bean;
    }

    /** Creates an instance of a bean class and injects it, as ArC's generated bean would. */
    static <T> T create(Class<T> beanClass) {
        try {
            // Starts with the first declared constructor and replaces it with any later one that
            // carries @Inject or takes no parameters. A class with a single constructor therefore
            // uses it, whatever its parameters.
            Constructor<?> constructor = null;
            for (Constructor<?> c : beanClass.getDeclaredConstructors()) {
                if (constructor == null || c.isAnnotationPresent(Inject.class) || c.getParameterCount() == 0) {
                    constructor = c;
                }
            }
            // Each parameter is resolved from the container by its generic type and its own
            // annotations, so a qualifier on a parameter selects the bean.
            Object[] arguments = new Object[constructor.getParameterCount()];
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = resolve(constructor.getGenericParameterTypes()[i],
                        constructor.getParameterAnnotations()[i]);
            }
            // accessible allows private constructors. An exception thrown by the constructor
            // arrives as InvocationTargetException and is wrapped below.
            T instance = beanClass.cast(accessible(constructor).newInstance(arguments));
            // Builds the class chain from the top superclass below Object down to beanClass; for B
            // extends A the list is [A, B]. Superclass fields are therefore injected, and
            // superclass @PostConstruct methods run, before those of subclasses.
            List<Class<?>> hierarchy = new ArrayList<>();
            for (Class<?> c = beanClass; c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            // Every @Inject field of every class in the chain is set before any @PostConstruct
            // method runs, so those methods can use all injected fields.
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        accessible(field).set(instance, resolve(field.getGenericType(), field.getAnnotations()));
                    }
                }
            }
            for (Class<?> c : hierarchy) {
                for (Method method : c.getDeclaredMethods()) {
                    // Static methods are skipped even when annotated; each remaining
                    // @PostConstruct method is invoked with no arguments.
                    if (method.isAnnotationPresent(PostConstruct.class) && !Modifier.isStatic(method.getModifiers())) {
                        accessible(method).invoke(instance);
                    }
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown by the constructor or a
            // @PostConstruct method, is rethrown as IllegalStateException naming the class, with
            // the original as its cause.
            throw new IllegalStateException("Unable to create " + beanClass, e);
        }
    }

    /**
     * Turns off access checks on the member and returns it, so it can be used inline in a call
     * chain.
     */
    static <A extends AccessibleObject> A accessible(A member) {
        member.setAccessible(true);
        return member;
    }

    /**
     * Handle on InstanceImpl's forGlobalEntrypoint(Type, Set), looked up once when this class is
     * initialized. resolve invokes it with a null target.
     */
    private static final Method INSTANCE_FOR_ENTRYPOINT;
    static {
        try {
            INSTANCE_FOR_ENTRYPOINT = accessible(
                    InstanceImpl.class.getDeclaredMethod("forGlobalEntrypoint", Type.class, Set.class));
        } catch (NoSuchMethodException e) {
            // If the method is absent, this class fails to initialize, so the problem shows on
            // first use of the provider rather than at the first Instance injection.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The value ArC injects for a type and the qualifiers among the annotations. */
    static Object resolve(Type type, Annotation[] annotations) throws ReflectiveOperationException {
        // Keeps only annotations whose type is meta-annotated with @Qualifier, so @Inject and
        // other annotations are dropped. An empty set gives a default lookup.
        Set<Annotation> qualifiers = new HashSet<>();
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) {
                qualifiers.add(annotation);
            }
        }
        // An Instance<X> injection point gets an Instance for X with the collected qualifiers; for
        // example, Instance<HttpSecurityPolicy> can reach both policy beans. A raw Instance is not
        // a ParameterizedType and falls through to the plain lookup.
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Instance.class) {
            return INSTANCE_FOR_ENTRYPOINT.invoke(null, ((ParameterizedType) type).getActualTypeArguments()[0], qualifiers);
        }
        // BeanManager is taken from the container directly rather than looked up as a bean.
        if (type == BeanManager.class) {
            return Arc.container().beanManager();
        }
        // Anything else is a single lookup by type and qualifiers; get() fetches or creates the
        // instance according to the bean's scope.
        return Arc.container().instance(type, qualifiers.toArray(new Annotation[0])).get();
    }

    /** One bean: its types, qualifiers, scope and the function that creates its instance. */
    static final class Bean<T> implements InjectableBean<T> {
        /**
         * Not final, so a caller can change the scope after add, as is done for the command-line
         * arguments.
         */
        Class<? extends Annotation> scope;
        final Class<?> beanClass;
        /**
         * Mutable, so classBean can remove the bean class from a request-scoped bean's types.
         */
        final Set<Type> types;
        /**
         * These are the default qualifiers. Callers replace the whole set to make a bean reachable
         * only through a qualifier.
         */
        Set<Annotation> qualifiers = Set.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE);
        final Function<CreationalContext<T>, T> creator;
        /**
         * Derived in the constructor and overwritten for synthetic beans.
         */
        String identifier;
        Kind kind = Kind.CLASS;
        /** The client proxy of a request-scoped bean; a JDK proxy over its interfaces unless set. */
        T proxy;

        Bean(Class<? extends Annotation> scope, Class<?> beanClass, Function<CreationalContext<T>, T> creator,
                Class<?>... types) {
            this.scope = scope;
            this.beanClass = beanClass;
            this.creator = creator;
            // Object is added to every bean's types on top of the given ones. The default
            // identifier joins the class name and the types array; DataSources with types
            // [DataSources] gives io.quarkus.agroal.runtime.DataSources_[class
            // io.quarkus.agroal.runtime.DataSources].
            this.types = new HashSet<>(Arrays.asList(types));
            this.types.add(Object.class);
            this.identifier = beanClass.getName() + "_" + Arrays.toString(types);
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }

        @Override
        public Kind getKind() {
            return kind;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return scope;
        }

        @Override
        public Set<Type> getTypes() {
            return types;
        }

        @Override
        public Set<Annotation> getQualifiers() {
            return qualifiers;
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            // Runs the stored creator with the given context; scoping is handled by get, not here.
            return creator.apply(creationalContext);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get(CreationalContext<T> creationalContext) {
            // Dependent beans are never kept: each call creates a new instance.
            if (scope == Dependent.class) {
                return create(creationalContext);
            }
            // Other scopes apart from request scope use the container's active context for that
            // scope. The context returns its stored instance or creates one through create.
            if (scope != RequestScoped.class) {
                return Arc.container().getActiveContext(scope).get(this, creationalContext);
            }
            // The request-scoped proxy is built once and reused across requests, because it holds
            // no instance itself. A proxy set by the caller skips this step.
            if (proxy == null) {
                List<Class<?>> interfaces = new ArrayList<>();
                // Only interface types can be proxied, so class types, Object included, are left
                // out; this is why classBean removes the bean class.
                for (Type type : types) {
                    if (type instanceof Class && ((Class<?>) type).isInterface()) {
                        interfaces.add((Class<?>) type);
                    }
                }
                proxy = (T) Proxy.newProxyInstance(beanClass.getClassLoader(), interfaces.toArray(new Class<?>[0]),
                        (p, method, arguments) -> {
                            try {
                                // Each call goes through contextual(), so the instance that
                                // receives it belongs to whichever request context is active when
                                // the call is made.
                                return method.invoke(contextual(), arguments);
                            } catch (InvocationTargetException e) {
                                // what the instance threw, as a client proxy throws it
                                throw e.getCause();
                            }
                        });
            }
            return proxy;
        }

        /** The instance of the active request context, created there on first use. */
        T contextual() {
            // A new creational context is made on every call. The request context uses it only
            // when it has no instance of this bean yet.
            return Arc.container().requestContext().get(this, new CreationalContextImpl<>(this));
        }
    }

    /** The client proxy of the request-scoped CurrentVertxRequest. */
    static final class CurrentVertxRequestProxy extends CurrentVertxRequest {
        /**
         * Each method below forwards to the instance from this bean's contextual(), so one proxy
         * object serves every request.
         */
        private final Bean<CurrentVertxRequest> bean;

        CurrentVertxRequestProxy(Bean<CurrentVertxRequest> bean) {
            this.bean = bean;
        }

        @Override
        public RoutingContext getCurrent() {
            return bean.contextual().getCurrent();
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current) {
            // Returns what the current request's own instance returns, which is not this proxy.
            return bean.contextual().setCurrent(current);
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
            return bean.contextual().setCurrent(current, otherHttpContextObject);
        }

        @Override
        public Object getOtherHttpContextObject() {
            return bean.contextual().getOtherHttpContextObject();
        }

        @Override
        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            bean.contextual().setOtherHttpContextObject(otherHttpContextObject);
        }
    }
}

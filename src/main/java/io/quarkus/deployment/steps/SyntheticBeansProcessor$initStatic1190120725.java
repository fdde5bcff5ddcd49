/*
 * Wraps four values already in the startup context into bean creation functions and stores them
 * under proxykey128 to proxykey131. It then passes them to ArC in one map, keyed by synthetic bean
 * identifier, through initStaticSupplierBeans. The source keys proxykey57, proxykey83, proxykey103
 * and proxykey105 must be filled before deploy runs.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {

    
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }
    
    @SuppressWarnings("unused")
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxyParameters) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder_14 = new io.quarkus.arc.runtime.ArcRecorder();
        
        // Only proxykey57 is cast to RuntimeValue; the other three are read as Supplier, and the
        // cast decides which createFunction overload runs.
        context.putValue("proxykey128", arcRecorder_14.createFunction((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey57")));
        
        context.putValue("proxykey129", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey83")));
        
        context.putValue("proxykey130", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey103")));
        
        context.putValue("proxykey131", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey105")));
        
        // The values are the functions just stored, read back from the context, so the puts above
        // must come first; each of the four keys is distinct, so none overwrites another.
        java.util.Map initStaticSupplierBeans_7A = new java.util.HashMap();
        
        ((java.util.Map)initStaticSupplierBeans_7A).put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_a462db23b1edc54f64563b812c89553f5d899a82", context.getValue("proxykey128"));
        
        ((java.util.Map)initStaticSupplierBeans_7A).put("jakarta_servlet_ServletContext_d59ebc0a3d30e865effc63fb285d022008bbb8f3", context.getValue("proxykey131"));
        
        ((java.util.Map)initStaticSupplierBeans_7A).put("io_quarkus_agroal_runtime_DataSourceSupport_3b730978c4e0d14dd46ee3d7e359d0eb99628b33", context.getValue("proxykey129"));
        
        ((java.util.Map)initStaticSupplierBeans_7A).put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", context.getValue("proxykey130"));
        
        // A single call hands over all four entries at once.
        arcRecorder_14.initStaticSupplierBeans(initStaticSupplierBeans_7A);
        
    }
    @SuppressWarnings("unused")
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{};
    }
}

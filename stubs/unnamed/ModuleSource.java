// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class ModuleSource extends InstanceSource {
    public ModuleSource module;

    public TaskRunner runner;
}

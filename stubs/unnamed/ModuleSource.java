// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ModuleSource extends InstanceSource {
    public ModuleSource module;

    public TaskRunner runner;
}

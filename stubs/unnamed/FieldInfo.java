// Stand-in for firebase-encoders-json's FieldDescriptor (shaded copy, not served under this name).
package unnamed;

public class FieldInfo {
    public String name;
}

/*
 * Pairs a configuration name with the set of string values allowed for it, keeping both as public
 * final fields.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public final class ConfigKey {

  public final String name;

  public final Set<String> allowedValues;

  public ConfigKey(
      @androidx.annotation.NonNull String namespace,
      @androidx.annotation.NonNull String name,
      @NonNull Set<String> allowedValues) {
    this.name = name;
    // The set reference is stored as passed, so later changes to it show through this key.
    this.allowedValues = allowedValues;
  }
}

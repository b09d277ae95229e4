// Compile-only stand-in for compose ui-text's platform typeface loaders (PlatformTypefacesApi28 as kind 5,
// PlatformTypefacesApi as kind 6) merged into one class, which MultiHelper(kind) builds by API level.
package A1

class PlatformTypefaces(kind: Int)

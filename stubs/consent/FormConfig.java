// Stand-in for the consent SDK's form configuration (no members are called).
package consent;

public final class FormConfig {
}

package effects;

/**
 * The editor that hosts the effect lists. Nothing is called on it through this type.
 */
public interface EffectHost {
}

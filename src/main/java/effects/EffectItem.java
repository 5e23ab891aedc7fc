package effects;

/**
 * One entry of the blend list: what a tap on it runs.
 */
public class EffectItem {
    public Runnable action;
}

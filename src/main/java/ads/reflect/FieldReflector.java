package ads.reflect;

import java.lang.reflect.Field;

/**
 * Walks the fields of an SDK object by reflection. Each step wraps the value it reached; a step that
 * finds nothing wraps null, so a chain of steps never throws.
 */
public class FieldReflector {
    /** The object this step reached (null when the field was missing). */
    public final Object target;
    /** Same as {@link #target}. */
    public final Object value;

    private FieldReflector(Object target) {
        this.target = target;
        this.value = target;
    }

    public static FieldReflector wrap(Object target) {
        return new FieldReflector(target);
    }

    /** The value of the field [name], declared by the class of the target or one of its superclasses. */
    public FieldReflector resolveField(String name) {
        if (target == null || name == null) return new FieldReflector(null);
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return new FieldReflector(f.get(target));
            } catch (NoSuchFieldException ignored) {
            } catch (Exception e) {
                return new FieldReflector(null);
            }
        }
        return new FieldReflector(null);
    }

    /** The first non-null field of the target (or of its superclasses) whose value is a [type]; a wrapped null when none. */
    public FieldReflector findFieldOfType(Class<?> type) {
        if (target == null || type == null) return new FieldReflector(null);
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    Object v = f.get(target);
                    if (type.isInstance(v)) return new FieldReflector(v);
                } catch (Exception ignored) {
                }
            }
        }
        return new FieldReflector(null);
    }

    /** The target when it is a [type], else null. */
    public <T> T castTo(Class<T> type) {
        return type != null && type.isInstance(target) ? type.cast(target) : null;
    }
}

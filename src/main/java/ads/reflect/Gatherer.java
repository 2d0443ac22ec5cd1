package ads.reflect;

/** Reads one piece of text (the request id) out of an ad object of a platform SDK. */
public interface Gatherer<T> {
    String gather(T ad);
}

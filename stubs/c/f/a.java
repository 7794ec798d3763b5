// Stand-in for androidx.collection's ArrayMap under its short name (c.f.a): a map.
package c.f;

import java.util.HashMap;

public class a<K, V> extends HashMap<K, V> {
}

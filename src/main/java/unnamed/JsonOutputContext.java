/*
 * Tracks one level of nesting while JSON is written: root (0), array (1) or object (2), how many
 * entries it holds, the pending field name and an optional duplicate-name check. Each level
 * creates its child context lazily, then reuses it through reset, and getParent steps back up.
 * writeFieldName and writeValue return codes: 0 for a first entry, 1 for a later one, 2 for a
 * value after a name, 3 for a later root value, 4 for a misplaced name and 5 for a value missing
 * its name.
 */
package unnamed;

/** Context types: 0 root, 1 array, 2 object. */
public class JsonOutputContext extends StreamContext {
  public final JsonOutputContext parent;

  public JsonOutputContext child;

  public String currentName;

  public Object currentValue;

  public boolean expectingFieldName;

  public DuplicateDetector dupDetector;

  public JsonOutputContext(int type, JsonOutputContext parent, DuplicateDetector dups) {
    this.type = type;
    this.parent = parent;
    this.dupDetector = dups;
    // An index of -1 means no entry has been written yet.
    this.index = -1;
  }

  public static JsonOutputContext createRootContext(DuplicateDetector dups) {
    return new JsonOutputContext(0, null, dups);
  }

  @Override
  public final String getCurrentName() {
    return currentName;
  }

  public final void checkDuplicate(DuplicateDetector dd, String name)
      throws com.fasterxml.jackson.core.a {
    if (dd.isDuplicate(name)) {
      Object src = dd.getSource();

      throw new ContextualJsonException
          ("Duplicate field '" + name + "'", (src instanceof JsonOutputSource) ? ((JsonOutputSource) src)
              : null);
    }
  }

  public JsonOutputContext getParent() {
    // Leaving a level also clears its currentValue.
    currentValue = null;
    return parent;
  }

  public JsonOutputContext createChildArrayContext() {
    JsonOutputContext ctxt = child;
    // Later sibling arrays and objects reuse the same child object, with reset clearing its name,
    // index and duplicate state, so a kept reference to an old child changes under it.
    if (ctxt == null) {
      child = ctxt = new JsonOutputContext(1, this, (dupDetector == null) ? null : dupDetector.child());
    } else {
      ctxt.reset(1);
    }
    return ctxt;
  }

  public JsonOutputContext createChildObjectContext() {
    JsonOutputContext ctxt = child;
    if (ctxt == null) {
      child = ctxt = new JsonOutputContext(2, this, (dupDetector == null) ? null : dupDetector.child());
    } else {
      ctxt.reset(2);
    }
    return ctxt;
  }

  public JsonOutputContext reset(int type) {
    this.type = type;
    index = -1;
    currentName = null;
    expectingFieldName = false;
    currentValue = null;
    if (dupDetector != null) {
      dupDetector.reset();
    }
    return this;
  }

  public int writeFieldName(String name)
      throws com.fasterxml.jackson.core.a {
    // Code 4 means a name is not allowed here: the context is not an object, or a name is already
    // waiting for its value.
    if ((type != 2) || expectingFieldName) {
      return 4;
    }
    expectingFieldName = true;
    currentName = name;
    if (dupDetector != null) {
      checkDuplicate(dupDetector, name);
    }
    // Example: writeFieldName("a") returns 0 with index -1, writeValue returns 2 and raises index
    // to 0, then writeFieldName("b") returns 1.
    return (index < 0) ? 0 : 1;
  }

  public int writeValue() {
    if (type == 2) {
      if (!expectingFieldName) {
        // Code 5 means an object value arrived without a field name before it.
        return 5;
      }
      expectingFieldName = false;
      ++index;
      return 2;
    }

    if (type == 1) {
      // Post-increment: the first array value sees -1 and gets 0, the second sees 0 and gets 1.
      int ix = index++;
      return (ix < 0) ? 0 : 1;
    }

    ++index;
    // At the root, the first value gets 0 and each later one gets 3.
    return (index == 0) ? 0 : 3;
  }
}

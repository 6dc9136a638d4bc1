/*
 * Mutable holder of four int edges, exposed as public fields and getters; each defaults to zero.
 */
package unnamed;

public final class Bounds {

  public int top;
  public int left;
  public int bottom;
  public int right;

  public int getTop ()    { return this.top;    }
  public int getBottom () { return this.bottom; }
  public int getLeft ()   { return this.left;   }
  public int getRight ()  { return this.right;  }

}

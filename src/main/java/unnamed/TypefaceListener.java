/*
 * Gets the result of a font load and passes a typeface to the owner's wj4 layout, calling its f
 * only when a returns true. On success it passes the retrieved typeface, and on failure it passes
 * the fallback typeface given at construction. Once closed is set, both callbacks do nothing.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceListener extends TextAppearanceFontCallback {
  public final TypefaceOwner owner;
  public final Typeface typeface;

  public boolean closed;

  public TypefaceListener(TypefaceOwner owner, Typeface typeface) {
    this.owner = owner;
    this.typeface = typeface;
  }

  @Override
  public void onFontRetrieved(Typeface typeface, boolean fromCache) {
    if(!closed) {
      // owner must be a vj4, because it is cast before its layout is read.
      wj4 layout = ((vj4)owner).a;
      if (layout.a(typeface)) {
        layout.f();
      }
    }
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    Typeface typeface = this.typeface;
    if (!closed) {
      wj4 layout = ((vj4) owner).a;
      if (layout.a(typeface)) {
        layout.f();
      }
    }
  }

  public interface TypefaceOwner {
  }
}

/*
 * Passes ImageWriter image-release notifications to a ReleaseCallback by running an
 * ImageReleaseTask on the executor supplied at construction.
 */
package image;

import android.media.ImageWriter;

import java.util.concurrent.Executor;

import u.ReleaseCallback;

public final class ImageReleaseHandler implements ImageWriter.OnImageReleasedListener {
   public final Executor executor;
   public final ReleaseCallback callback;

   public ImageReleaseHandler(Executor executor, ReleaseCallback callback) {
      this.executor = executor;
      this.callback = callback;
   }

   @Override
   public final void onImageReleased(ImageWriter writer) {
      // Each release builds a new task from a fixed 0, the callback and the releasing writer, so
      // the callback's work runs wherever the executor schedules it rather than inside this
      // listener method.
      ImageReleaseTask task = new ImageReleaseTask(0, callback, writer);
      executor.execute(task);
   }
}

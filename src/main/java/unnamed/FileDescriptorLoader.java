/*
 * Loader that yields ParcelFileDescriptor resources for String models. Its factory takes the
 * registered Uri-to-descriptor loader from the multi-factory and hands it to BaseFileLoader.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class FileDescriptorLoader extends BaseFileLoader<ParcelFileDescriptor> {

    public static class FileDescriptorLoaderFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(Context context, Options2 multiFactory) {
            return new FileDescriptorLoader(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public FileDescriptorLoader(ModelLoader<Uri, ParcelFileDescriptor> fileLoader) {
        super(fileLoader);
    }
}

/*
 * Reports the source file that contains an element. NO_SOURCE is a shared placeholder returning
 * SourceFile.a and printing as NO_SOURCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SourceElementHolder {
    SourceElementHolder NO_SOURCE = new SourceElementHolder() {
        @NotNull
        @Override
        public SourceFile getContainingFile() {
            return SourceFile.a;
        }

        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };

    SourceFile getContainingFile();
}

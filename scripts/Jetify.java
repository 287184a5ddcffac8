// Build step (called by res.sh): SmartRefreshLayout 2 (kernel, classic header and footer) is compiled against the old
// android.support libraries. As Android's Jetifier does in an app build, this rewrites those
// names to their AndroidX classes in the class files under the given directory.
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Rewrites in place every .class file under the directory given as the first argument, which must
 * be present. Running it twice changes nothing, because no AndroidX name starts with an old
 * prefix.
 */
public class Jetify {
    // old name prefix -> AndroidX name prefix; the first that matches wins
    static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        // ClassRemapper calls map for each internal class name it finds in the class header,
        // members, descriptors and signatures.
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    // Order matters. ViewPager is listed before the general v4/view prefix, so
                    // android/support/v4/view/ViewPager goes to
                    // androidx/viewpager/widget/ViewPager. android/support/v4/view/ViewCompat
                    // still becomes androidx/core/view/ViewCompat.
                    if (name.startsWith(m[0])) {
                        // The rest of the name is kept, so nested classes follow their outer
                        // class: RecyclerView$Adapter becomes
                        // androidx/recyclerview/widget/RecyclerView$Adapter.
                        return m[1] + name.substring(m[0].length());
                    }
                }
                return name;
            }
        };
        List<Path> classes;
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            // All paths are collected first, so the walk is closed before any file is overwritten.
            classes = files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : classes) {
            // With flags 0, ASM recomputes neither frames nor max sizes, so no renamed class has
            // to be loaded. Only names change, never instructions.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(p)).accept(new ClassRemapper(writer, remapper), 0);
            // Overwrites the input file. If a later file fails, the earlier ones stay rewritten.
            Files.write(p, writer.toByteArray());
        }
    }
}

// Stand-in for AndroidX FragmentTransaction: it runs its operations when committed.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    public static final int OP_ADD = 1;

    static class Op {
        final int containerId;
        final Fragment fragment;
        final int cmd;

        Op(int containerId, Fragment fragment, int cmd) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.cmd = cmd;
        }
    }

    final FragmentManager manager;
    final List<Op> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Records that the fragment is added to the container with this id. */
    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        ops.add(new Op(containerId, fragment, OP_ADD));
        return this;
    }

    /** Commits: runs the recorded operations now. Returns -1, as nothing goes on the back stack. */
    public int commit() {
        // Runs at once here, unlike AndroidX, where commit only schedules the work on the main
        // thread.
        for (Op op : ops) {
            if (op.cmd == OP_ADD) {
                manager.add(op.fragment, manager.findContainer(op.containerId));
            }
        }
        ops.clear();
        return -1;
    }
}

// Stand-in for AndroidX BackStackRecord (c_2), a fragment transaction; it runs its operations when committed.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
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

    public c_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** Records an operation: op 1 adds the fragment to the container with this id. */
    public void c(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Op(containerId, fragment, op));
    }

    /** Commits: runs the recorded operations now. Returns -1, as nothing goes on the back stack. */
    public int f() {
        for (Op op : ops) {
            if (op.cmd == OP_ADD) {
                manager.add(op.fragment, manager.findContainer(op.containerId));
            }
        }
        ops.clear();
        return -1;
    }
}

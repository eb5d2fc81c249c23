// Stand-in for a Play-services ads task.
package unnamed;

interface Task {
    void execute();
}

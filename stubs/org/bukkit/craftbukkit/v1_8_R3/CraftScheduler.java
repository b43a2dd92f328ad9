// Stand-in host (no registry serves a Bukkit server): not CraftBukkit's code, only what the plugin and the start need.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs the plugin's tasks on the server's ticks, on the thread that calls tick(). */
public class CraftScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    private class Task implements BukkitTask {
        final int id = ++lastId;
        final Runnable runnable;
        final long period;
        long due;

        Task(Runnable runnable, long delay, long period) {
            this.runnable = runnable;
            this.due = currentTick + Math.max(delay, 1);
            this.period = period;
            tasks.add(this);
        }
    }

    /**
     * Ignores the plugin; Bukkit refuses a null or disabled one.
     */
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return new Task(task, delay, 0); }
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return new Task(task, delay, Math.max(period, 1)).id;
    }

    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due > currentTick) continue;
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (task.period > 0) task.due += task.period;
            else tasks.remove(task);
        }
    }
}

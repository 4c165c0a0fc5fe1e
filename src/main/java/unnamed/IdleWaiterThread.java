/*
 * Runs a thread at the lowest priority that parks on its own monitor until interrupted, then ends.
 */
package unnamed;

import android.os.Process;

public final class IdleWaiterThread extends Thread {
   public IdleWaiterThread(ThreadGroup group, String name) {
      // The name argument is ignored, and a fixed name is always used.
      super(group, "GmsDynamite");
   }

   @Override
   public final void run() {
      Process.setThreadPriority(19);

      // Parks the thread until it is interrupted.
      synchronized(this) {
         try {
            while(true) {
               this.wait();
            }
         } catch (InterruptedException e) {
         }
      }
   }
}

/*
 * Wraps a Firebase component's factory so that each instance it creates is recorded as an Android
 * trace section named after the component.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracingComponentFactory implements ComponentFactory {
   public final String traceName;
   public final Component component;

   public TracingComponentFactory(String traceName, Component component) {
      this.traceName = traceName;
      this.component = component;
   }

   @Override
   public Object create(ComponentContainer componentContainer) {
      String traceName = this.traceName;
      Component component = this.component;

      Object instance;
      try {
         // endSection sits in finally, so the section is closed even when the wrapped factory
         // throws. The exception still reaches the caller.
         Trace.beginSection(traceName);
         instance = component.getFactory().create(componentContainer);
      } finally {
         Trace.endSection();
      }

      return instance;
   }
}

/*
 * Goes through each Firebase registrar's components and gives every component with a name a
 * TracingComponentFactory, so its creation shows up in traces. Components with a null name pass
 * through unchanged, and the returned list keeps the input's order and size.
 */
package tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
   @Override
   public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
      List<Component<?>> components = componentRegistrar.getComponents();
      ArrayList tracedComponents = new ArrayList();
      Iterator<Component<?>> iterator = components.iterator();

      while(iterator.hasNext()) {
         Component<?> component = iterator.next();
         String traceName = component.getName();
         if (traceName != null) {
            TracingComponentFactory tracingFactory = new TracingComponentFactory(traceName, component);
            // The wrapper holds the original component and calls its factory, so creation works as
            // before apart from the trace section.
            component = component.withFactory(tracingFactory);
         }

         tracedComponents.add(component);
      }

      return tracedComponents;
   }
}

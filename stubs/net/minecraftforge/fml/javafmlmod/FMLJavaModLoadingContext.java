// Stand-in for Forge's FMLJavaModLoadingContext, written for the compressedbarrels mod; not Forge's class.
// Its mod event bus calls each registered @SubscribeEvent method whose parameter takes the posted event.
package net.minecraftforge.fml.javafmlmod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class FMLJavaModLoadingContext {
	private static final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
	private final List<Object> targets = new ArrayList<>();
	private final IEventBus bus = new IEventBus() {
		@Override
		public void register(Object target) {
			targets.add(target);
		}

		@Override
		public void post(Object event) {
			try {
				for (Object target : targets)
					for (Method method : target.getClass().getDeclaredMethods())
						if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
							method.setAccessible(true);
							method.invoke(target, event);
						}
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
	};

	/**
	 * All mods share this one context, unlike Forge, where each mod gets its own.
	 */
	public static FMLJavaModLoadingContext get() {
		return context;
	}

	public IEventBus getModEventBus() {
		return bus;
	}
}

package com.ixdetix.architecture.context;

/**
 * <p>
 * Contexto de ejecución donde se almacenan los diferentes contextos
 * </p>
 */
public class ExecutionContext {

	/**
	 * One Context per thread: each thread sees its own instance, created on its first get.
	 */
	private static final ThreadLocalExecutionContext localExecutionContext = new ThreadLocalExecutionContext();

	/**
	 * Contexto de ejecución para un hilo
	 */
	private static class ThreadLocalExecutionContext extends ThreadLocal {

		/**
		 * <p>
		 * Inicializa un contexto para el hilo 
		 * </p>
		 * 
		 * @see java.lang.ThreadLocal#initialValue()
		 */
		@Override
		public Object initialValue() {
			return new Context();
		}
	}

	/**
	 * <p>
	 * Devuelve el contexto de ejecución
	 * </p>
	 * 
	 * @return Context
	 */
	public static Context getContext() {
		// Never null; only initialValue fills this private ThreadLocal, so the cast always holds.
		return (Context) localExecutionContext.get();
	}
}

// Replacement of the B4A runtime (written from its callers in this repo): a class module instance.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	BA getActivityBA();

	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		public BA getBA() {
			return ba;
		}

		/** Its own BA: it carries the context (activity) the instance was initialized from. */
		public BA getActivityBA() {
			return ba;
		}
	}
}

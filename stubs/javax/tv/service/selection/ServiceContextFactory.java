/* Stand-in for the Blu-ray player's platform (not the player's code): gives the Xlet its TitleContext. A title change only sets PSR 4; the Xlet goes on running. */
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;

public class ServiceContextFactory {
    private static final ServiceContextFactory INSTANCE = new ServiceContextFactory();

    private ServiceContextFactory() {
    }

    public static ServiceContextFactory getInstance() {
        return INSTANCE;
    }

    public ServiceContext getServiceContext(XletContext context) {
        return new TitleContext() {
            public void start(Title title, boolean restart) {
                RegisterAccess.getInstance().setPSR(RegisterAccess.PSR_TITLE_NR, title.getLocator().getTitleNumber());
            }
        };
    }
}

// Stand-in for the VPN device, which the host (Robolectric) has none of: registered in
// robolectric.properties, establish() hands back one end of a pipe as the interface's descriptor.
package vpn;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        return ParcelFileDescriptor.createPipe()[0];
    }
}

// Stand-in for the VPN device, which the host (Robolectric) has none of: registered in
// robolectric.properties. As on a phone, establish() gives null while the app is not prepared
// (VpnService.prepare, which Robolectric's ShadowVpnService answers, still hands back the consent
// intent); once it is, it hands back one end of a pipe as the interface's descriptor.
package vpn;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.IOException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        if (VpnService.prepare(RuntimeEnvironment.getApplication()) != null) {
            return null;
        }
        // Index 0 is only the pipe's read end, unlike Android's interface descriptor, which reads
        // and writes.
        return ParcelFileDescriptor.createPipe()[0];
    }
}

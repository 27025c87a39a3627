/*
 * Runnable that acts on a camera SurfaceRequest: index 0 declines to provide a surface, and any
 * other index passes the request to a static SurfaceRequest helper.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestTask implements Runnable {
    public final int index;
    public final SurfaceRequest request;

    public SurfaceRequestTask(SurfaceRequest request, int i){
        index = i;
        this.request = request;
    }

    @Override
    public final void run(){
        int index = this.index;
        SurfaceRequest request = this.request;
        if(index != 0){
            SurfaceRequest.d(request);
        } else{
            request.willNotProvideSurface();
        }
    }
}

package app.map5;

import android.os.RemoteException;

import app.ui.callback.CallbackListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class MapOverlayState {
    public Pair selectedPair;
    public int selectedIndex;
    public int clusterIndex;
    public Le.s_2 markerHandle;
    public CallbackListener callbackListener;
    public LinkedHashMap markerCache;
    public ArrayList overlayHandles;
    public Le.k_2 selectedMarker;
    public ArrayList markers;
    public ArrayList situationDtos;

    /**
     * Acts on the marker in the pair's second slot if there is one, and always forgets the
     * selection afterwards.
     */
    public final void clearSelection() {
        Pair pair = this.selectedPair;
        if (pair != null) {
            Le.k_2 marker = (Le.k_2) pair.getSecond();
            if (marker != null) {
                marker.c();
            }
        }
        this.selectedPair = null;
    }

    /**
     * With keepOverlays true, only the marker handle and selection are reset; overlay handles
     * stay.
     */
    public final void clearOverlays(boolean keepOverlays) {
        Le.s_2 markerHandle = this.markerHandle;
        if (markerHandle != null) {
            try {
                markerHandle.a.zzp();
            } catch (RemoteException e) {
                throw new Bg.b_2(3, e);
            }
        }
        // Reached only if the removal above did not throw.
        this.markerHandle = null;
        clearSelection();
        if (!keepOverlays) {
            ArrayList overlayHandles = this.overlayHandles;
            Iterator<Le.q_2> iterator = overlayHandles.iterator();
            while (iterator.hasNext()) {
                Le.q_2 next = iterator.next();
                next.getClass();
                try {
                    next.a.zzo();
                } catch (RemoteException e) {
                    // A failure here rethrows before clear(), so the remaining handles stay in the
                    // list.
                    throw new Bg.b_2(3, e);
                }
            }
            overlayHandles.clear();
        }
    }


}

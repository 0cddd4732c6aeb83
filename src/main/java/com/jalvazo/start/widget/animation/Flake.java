/*
 * Holds one animated bitmap's position, scale, alpha, speeds and rotation. createFlake sizes it
 * from its bitmap and draws random speeds, and FlakeView moves and draws these objects each frame.
 */
package com.jalvazo.start.widget.animation;

import android.graphics.Bitmap;

public class Flake {

    float x;
    float y;
    float scale = 0;
    int alpha = 255;
    // 宽高
    int   width;
    int   height;
    float speedX; // 水平方向速度
    float speedY; // 垂直方向速度
    int   rotation;

    Bitmap bitmap;
    boolean isRealeyToShow = false;

    static Flake createFlake(Bitmap originalBitmap) {
        Flake flake = new Flake();

        flake.width = originalBitmap.getWidth();
        flake.height = originalBitmap.getHeight();

        // 随机生成 speedY
        float maxSpeed = -200;
        float minSpeed = maxSpeed - 50;
        // Gives a value from -250 to -200; the negative sign moves the flake upward once speedY
        // times elapsed seconds is added to y.
        flake.speedY = maxSpeed - (float)Math.random() * (maxSpeed - minSpeed);
        // 随机生成 speedX
        double sX = Math.random()-0.5;
        // A non-negative draw gives 0 to 30, while a negative draw gives -75 to -30, because min
        // pulls the negative branch to at least -0.2.
        if(sX>=0){
            flake.speedX = 150 * (float)Math.min(0.2,sX);
        }else{
            flake.speedX = 150 * (float)Math.min(-0.2,sX);
        }
        // 随机旋转
        flake.rotation = (int)(Math.random() * 30) - 15;

        flake.bitmap = originalBitmap;
        flake.isRealeyToShow = false;

        return flake;
    }

}
